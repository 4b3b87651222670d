/*
 * Single-method hook that receives a result as a plain Object, which the receiver casts to the
 * type it expects.
 */
package common;

public interface Callback {
    void onResult(Object result);
}
