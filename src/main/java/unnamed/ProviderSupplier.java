/*
 * ResultProvider that defers building, since each provide call runs Requests.Builder.build on the
 * held builder.
 */
package unnamed;

class ProviderSupplier implements ResultProvider {

	private final Requests.Builder builder;

	public ProviderSupplier(Requests.Builder builder) {
		this.builder = builder;
	}

	@Override
	public Object provide() {
		return Requests.Builder.build(builder);
	}
}
