/*
 * Accumulates float samples into per-key counters while enabled, and forwards each sample recorded
 * under the "__container" key to the registered listeners. Recording starts disabled, so nothing
 * is stored or forwarded until setEnabled(true) is called.
 */
package unnamed;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class StatsRecorder {

    private boolean enabled = false;

    private final Set<FloatListener> listeners = new LinkedSet<>();
    private final Map<String, Counter> counters = new HashMap<>();

    /**
     * Sorts entries by descending score; for example, scores 3.0 and 5.0 order as 5.0, then 3.0,
     * and equal scores compare as 0.
     */
    private final Comparator<ScoredEntry<String, Float>> valueComparator = new Comparator<ScoredEntry<String, Float>>() {

        @Override
        public int compare(final ScoredEntry<String, Float> lhs, final ScoredEntry<String, Float> rhs) {
            final float a = lhs.score;
            final float b = rhs.score;

            if (b > a) {
                return 1;
            } else if (a > b) {
                return -1;
            }

            return 0;
        }
    };

    public void record(final String key, final float value) {
        if (!enabled) return;

        Counter counter = counters.get(key);
        // A counter is created on a key's first sample, so each key maps to exactly one counter.
        if (counter == null) {
            counter = new Counter();
            counters.put(key, counter);
        }
        counter.add(value);

        // Listeners receive the raw sample, not the counter's accumulated state, and they are
        // called only after the counter is updated.
        if (key.equals("__container")) {
            for (FloatListener f : listeners) {
                f.onValue(value);
            }
        }
    }

    void setEnabled(boolean b) {
        enabled = b;
    }

    public interface FloatListener {
        void onValue(float x);
    }
}
