package unnamed;

/**
 * Gives callers two HttpClient accessors, get and getPrimary.
 */
public interface ClientProvider {

    HttpClient get();
    HttpClient getPrimary();
}
