/*
 * Empty interface with two type parameters and no methods.
 */
package google.api.batch;

public interface RequestCallback<T, E> {
}
