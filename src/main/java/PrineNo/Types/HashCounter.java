package PrineNo.Types;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * UltraUnit HashCounter: counts how often each key was added.
 */
public class HashCounter<K> {

    /**
     * Every stored count is at least 1, and total is the sum of all counts.
     */
    private HashMap<K, Integer> counts = new HashMap<K, Integer>();
    private int total = 0;

    // add
    /**
     * Counts the key once more.
     */
    public void add(K key) {
        // merge puts 1 for a new key and adds 1 to an existing one.
        counts.merge(key, 1, Integer::sum);
        total++;
    }

    public int getItemCount(K key) {
        return counts.getOrDefault(key, 0);
    }

    public Set<K> keySet() {
        return counts.keySet();
    }

    // toString
    /**
     * Each key with its count, sorted descending by count; "" when nothing was counted.
     */
    @Override
    public String toString() {
        return toString(false);
    }

    /**
     * Each key with its share of all counts in percent, sorted descending by count.
     */
    public String toStringPercentage() {
        return toString(true);
    }

    private String toString(boolean percentage) {
        List<K> keys = new ArrayList<K>(counts.keySet());
        // Subtraction cannot overflow because counts are positive; equal counts keep the map's
        // unspecified order.
        keys.sort((a, b) -> counts.get(b) - counts.get(a));
        StringBuilder outBuffer = new StringBuilder();
        // An empty map skips the loop, so toStringPercentage never divides by a zero total.
        for (K key : keys) {
            if (outBuffer.length() > 0) {
                outBuffer.append(", ");
            }
            outBuffer.append(key).append(": ");
            if (percentage) {
                // Counts 9 and 1 give "90.00%" and "10.00%"; the default locale can turn the
                // decimal point into a comma.
                outBuffer.append(String.format("%.2f%%", 100.0 * counts.get(key) / total));
            } else {
                outBuffer.append(counts.get(key));
            }
        }
        return outBuffer.toString();
    }
}
