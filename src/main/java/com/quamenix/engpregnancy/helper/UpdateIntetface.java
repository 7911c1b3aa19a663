package com.quamenix.engpregnancy.helper;

/**
 * Implementers react to an update at the given potion index.
 */
public interface UpdateIntetface {
    void update(int potion);
}
