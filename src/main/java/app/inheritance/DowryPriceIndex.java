package app.inheritance;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.TreeMap;

/**
 * Year to price index lookup for the dowry calculator: forYear(year) gives the yearly consumer
 * price index of that Solar Hijri year as text and toNumber turns it into a number. The table is
 * dowry-price-index.tsv beside this class (years 1315-1398); a year before or after it takes the
 * nearest year's index.
 */
public class DowryPriceIndex {

    /**
     * The table is read on the first forYear call and then kept for the life of the process.
     * forYear is synchronized, so only one thread runs that read.
     */
    private static TreeMap<Integer, String> indexes;

    public static synchronized String forYear(int year) {
        if (indexes == null) {
            indexes = read();
        }
        // For example, 1300 takes the first key's index. An empty table makes firstKey throw
        // NoSuchElementException.
        if (year < indexes.firstKey()) {
            year = indexes.firstKey();
        } else if (year > indexes.lastKey()) {
            year = indexes.lastKey();
        }
        // A year inside the range that has no row returns null, and toNumber then throws.
        return indexes.get(year);
    }

    public static double toNumber(String index) {
        return Double.parseDouble(index);
    }

    private static TreeMap<Integer, String> read() {
        TreeMap<Integer, String> table = new TreeMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                DowryPriceIndex.class.getResourceAsStream("dowry-price-index.tsv"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // A row with more than two tab-separated cells is skipped by the check below.
                String[] cells = line.split("\t");
                // Comment lines and the header row hold no year.
                if (cells.length == 2 && cells[0].matches("\\d+")) {
                    // If a year appears twice, the later row replaces the earlier one.
                    table.put(Integer.parseInt(cells[0]), cells[1].trim());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return table;
    }
}
