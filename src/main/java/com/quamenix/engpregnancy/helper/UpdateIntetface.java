package com.quamenix.engpregnancy.helper;

/**
 * Implementers react to an update at the given position.
 */
public interface UpdateIntetface {
    void update(int position);
}
