/*
 * Contract for a playback component that takes samples from a SampleStream and renders them at a
 * given position. It also extends RendererMessage.BaseListener so it can receive messages. It
 * declares lifecycle methods next to render, state queries and stream-end checks, but the
 * interface itself fixes no order of calls. setPlaybackSpeed, onEnabled and onStarted default to
 * doing nothing, so implementers override them only when needed.
 */
package unnamed;

import java.io.IOException;

public interface MediaRenderer extends RendererMessage.BaseListener {
   void configure(int index, FormatHolder formatHolder, Buffer buffer);

   MediaClock getMediaClock();

   default void setPlaybackSpeed(float currentPlaybackSpeed, float targetPlaybackSpeed) throws PlaybackException {
   }

   void reset() throws IOException;

   long getPositionUs();

   void seekToUs(long positionUs) throws PlaybackException;

   boolean hasReadStreamToEnd();

   SampleStream getStream();

   default void onEnabled() {
   }

   void release();

   boolean isReady();

   boolean isEnded();

   String getName();

   int getState();

   void render(long positionUs, long elapsedRealtimeUs) throws PlaybackException;

   void disable();

   Format getStreamFormats();

   int getTrackType();

   void setPlayerId(PlayerId playerId);

   boolean isCurrentStreamFinal();

   void enable(RendererConfiguration configuration, Track[] tracks, Format format, long positionUs, boolean joining, boolean mayRenderStartOfStream, long startPositionUs, long offsetUs, StreamSource.StreamEventListener listener) throws PlaybackException;

   void start() throws PlaybackException;

   void stop();

   /**
    * Takes the same track, format, offset and listener arguments as enable, but without the
    * configuration and flags.
    */
   void replaceStream(Track[] tracks, Format format, long startPositionUs, long offsetUs, StreamSource.StreamEventListener listener) throws PlaybackException;

   default void onStarted() {
   }

   void maybeThrowStreamError();

   /**
    * Separate callback for prepare and release events.
    */
   public interface StateListener {
      void onPrepared();

      void onReleased();
   }
}
