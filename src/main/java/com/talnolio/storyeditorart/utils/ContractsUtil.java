/*
 * Fills an insertion-ordered map from category name to hex colour string once, when the class
 * loads.
 */
package com.talnolio.storyeditorart.utils;

import java.util.LinkedHashMap;

/**
 * Template categories in the order that the templates page shows them, each with its colour.
 */
public class ContractsUtil {
    public static final LinkedHashMap<String, String> templateCategories = new LinkedHashMap<>();

    static {
        String[] categories = {
                "Simple", "#37474F", "Brush", "#5D4037", "JShine", "#BF360C",
                "Birthday", "#9C27B0", "Forests", "#2E7D32", "Vintage", "#827717",
                "Oceans", "#1565C0", "Candy", "#D81B60", "Summer", "#E65100",
                "Roundel", "#00695C", "Pinpur", "#4A148C", "Mothers Day", "#880E4F",
                "Islamic Holidays", "#00838F", "Christmas", "#1B5E20", "White Christmas", "#283593",
                "Love", "#C62828", "Deserts", "#8D6E63", "Clean", "#0277BD"};
        // The array alternates name and colour, so each step of two reads one pair, e.g. i = 2
        // maps Brush to #5D4037; an odd length would throw at categories[i + 1].
        for (int i = 0; i < categories.length; i += 2)
            templateCategories.put(categories[i], categories[i + 1]);
    }
}
