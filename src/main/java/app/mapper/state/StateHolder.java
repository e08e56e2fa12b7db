/*
 * Contract for an object that has an integer id and can restore its state from a saved Bundle.
 */
package app.mapper.state;

import android.os.Bundle;

public interface StateHolder {

    int getId();

    void restore(Bundle saved);
}
