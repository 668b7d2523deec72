/*
 * Finds the AudioSampleRate2 whose getSampleRate equals the key by scanning values() in
 * declaration order; the first match wins, and an unknown rate throws NoSuchElementException.
 */
package app.ui;

import java.util.NoSuchElementException;

public final class SampleRateLookup {
    public static AudioSampleRate2 fromSampleRate(int key) {
        for (AudioSampleRate2 v : AudioSampleRate2.values()) {
            if (v.getSampleRate() == key) return v;
        }
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }
}
