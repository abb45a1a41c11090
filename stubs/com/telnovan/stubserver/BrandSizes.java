// Stand-in for the app's Parse Server brand-size work (a server that can't be had): brand sizes from the held size charts and a body's sizes.
package com.telnovan.stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class BrandSizes {
    private BrandSizes() {
    }

    /**
     * For each chart whose body part the sizes hold, the chart size whose range is nearest the body value (the user's
     * edit when there is one), with how well it fits: 100% at the middle of the range, 80% at its ends, less outside.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> compute(Map<String, Object> sizes) {
        List<Object> result = new ArrayList<>();
        for (Object chartEntry : (List<Object>) Store.seedJson("size_charts.json")) {
            Map<String, Object> chart = (Map<String, Object>) chartEntry;
            Double body = bodyValue(sizes == null ? null : sizes.get(chart.get("bodyPart")));
            if (body == null) continue;
            Map<String, Object> best = null;
            double bestFit = -1;
            for (Object sizeEntry : (List<Object>) chart.get("sizes")) {
                Map<String, Object> size = (Map<String, Object>) sizeEntry;
                double min = ((Number) size.get("min")).doubleValue(), max = ((Number) size.get("max")).doubleValue();
                double half = Math.max((max - min) / 2, 0.5), off = Math.abs(body - (min + max) / 2);
                double fit = off <= half ? 100 - 20 * off / half : Math.max(0, 80 - 40 * (off - half) / half);
                if (fit > bestFit) {
                    bestFit = fit;
                    best = size;
                }
            }
            if (best == null) continue;
            Map<String, Object> brandSize = new HashMap<>();
            for (String key : new String[] {"brandName", "brandLogoUrl", "brandLogoWatermarkUrl", "category", "categoryLabelHuman"}) {
                brandSize.put(key, chart.get(key));
            }
            long rounded = Math.round(bestFit);
            brandSize.put("sizeValue", best.get("size"));
            brandSize.put("fitPercentage", rounded / 100.0); // the share the app reads (it shows it times 100)
            brandSize.put("fitDescription", rounded >= 90 ? "Great fit" : rounded >= 75 ? "Good fit" : "Not the best fit");
            brandSize.put("fitDescriptionColor", rounded >= 90 ? "2E7D32" : rounded >= 75 ? "F9A825" : "C62828");
            result.add(brandSize);
        }
        return CloudCode.single("sizes", result);
    }

    @SuppressWarnings("unchecked")
    private static Double bodyValue(Object part) {
        if (!(part instanceof Map)) return null;
        Map<String, Object> map = (Map<String, Object>) part;
        Object edited = map.get("userEditedValue");
        String value = edited != null && !String.valueOf(edited).trim().isEmpty() ? String.valueOf(edited) : String.valueOf(map.get("value"));
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
