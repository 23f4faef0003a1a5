/*
 * Joins a name and a number with nothing between them, so "stats_" and 7 give "stats_7".
 */
package util;

/**
 * Builds resource names that end in a number, such as "stats_7".
 */
public final class ResourceNameHelper {
    private ResourceNameHelper() {
    }

    public static String concat(String name, int number) {
        return name + number;
    }
}
