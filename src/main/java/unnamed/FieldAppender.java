/*
 * Transform that stores the incoming RequestArgs in its DataStore under a fixed key and returns
 * the same store instance it was built with.
 */
package unnamed;

final class FieldAppender implements ValueTransform {
	
	private final DataStore target;
	private final String key;
	
	public FieldAppender(DataStore target, String key) {
	 this.target = target;
	 this.key = key;
	}
	 
	@Override
	public final DataStore apply(RequestArgs args) {
	 target.put(key, args);
	 return target;
	}
}
