/*
 * Read-only view of an Lbs record: an optional index and date, each paired with a has check, plus
 * an indexed list of CellInfo entries.
 */
package org.nordatra.geo.log;

public interface LbsOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  boolean hasIndex();

  long getIndex();

  boolean hasDate();

  long getDate();

  java.util.List<CellInfo> getCellInfoList();

  java.util.List<? extends CellInfoOrBuilder> getCellInfoOrBuilderList();

  int getCellInfoCount();

  CellInfo getCellInfo(int index);

  CellInfoOrBuilder getCellInfoOrBuilder(int index);
}
