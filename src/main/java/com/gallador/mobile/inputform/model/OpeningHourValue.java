/*
 * Holds a weekly opening-hours schedule as a list of items, each pairing a list of day indices
 * with one TimeValue, and turns it into JSON. fromWeekdayText builds the schedule from one text
 * line per day. It skips closed days and merges runs of consecutive days that share the same hours
 * into one item. toJson hands the whole object to OpeningHourSerializer, so that class, not Gson's
 * field reflection, sets the JSON shape.
 */
package com.gallador.mobile.inputform.model;

import com.gallador.mobile.inputform.util.OpeningHourSerializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OpeningHourValue {
    /**
     * Starts empty, so a no-argument instance serializes as an empty array; the list-taking
     * constructor and setter keep the caller's list reference itself.
     */
    private List<Item> items = new ArrayList<>();

    public OpeningHourValue() {
    }

    public OpeningHourValue(List<Item> items) {
        this.items = items;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public String toJson() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(OpeningHourValue.class, new OpeningHourSerializer());
        Gson gson = builder.create();
        return gson.toJson(this);
    }

    /**
     * Day numbers are positions in weekdata, so the list must be in day order; each line is
     * expected as "<day>: <open> – <close>" with an en dash. Example: ["Mon: 9 AM – 5 PM", "Tue: 9
     * AM – 5 PM", "Wed: Closed"] gives one item with days [0, 1] and hours 9 AM/5 PM, and Wed adds
     * nothing.
     */
    public static OpeningHourValue fromWeekdayText(List<String> weekdata) {
        List<Item> items = new ArrayList<>();
        List<Integer> days = new ArrayList<>();

        for ( int i = 0; i < weekdata.size(); i++ ) {
            String data = weekdata.get(i);
            // Skips a line whose text after ": " is "tutup" or "closed" in any letter case, and
            // also any line that does not split into exactly two parts on ": ".
            if(data.split(": ").length == 2 ? data.split(": ")[1].toLowerCase().equals("tutup") || data.split(": ")[1].toLowerCase().equals("closed") : true) {
                continue;
            }
            int nexti = i + 1;
            String next = nexti <= weekdata.size()-1 ? weekdata.get(nexti) : null;
            // A line containing "24 jam" or "24 hours" gets "-" for both times, which the
            // serializer later writes as "24".
            String jamBuka = data.toLowerCase().contains("24 jam") || data.toLowerCase().contains("24 hours") ? "-" : data.split(": ")[1].split(" \u2013 ")[0];
            String jamTutup = data.toLowerCase().contains("24 jam") || data.toLowerCase().contains("24 hours") ? "-" : data.split(": ")[1].split(" \u2013 ")[1];

            // A run only starts here after a flush; later days join it by being added as nexti in
            // the matching-hours branch below.
            if(days.size() == 0)
                days.add(i);

            // When the following line is missing, closed or not two-part, the current run ends
            // here, because no later day can extend it.
            if(next != null ? next.split(": ").length == 2 ? next.split(": ")[1].toLowerCase().equals("tutup") || next.split(": ")[1].toLowerCase().equals("closed") : true : true) {
                items.add(new OpeningHourValue.Item(days,new TimeValue(jamBuka,jamTutup)));
                days = new ArrayList<>();
                continue;
            } else {
                String nextjamBuka = next.toLowerCase().contains("24 jam") || next.toLowerCase().contains("24 hours") ? "-" : next.split(": ")[1].split(" \u2013 ")[0];
                String nextjamTutup = next.toLowerCase().contains("24 jam") || next.toLowerCase().contains("24 hours") ? "-" : next.split(": ")[1].split(" \u2013 ")[1];

                // Matching hours extend the run with the next day, which then skips the empty-days
                // check on its own turn; different hours flush the run so the next day starts a
                // new one.
                if(jamBuka.equals(nextjamBuka) && jamTutup.equals(nextjamTutup)) {
                    days.add(nexti);
                } else {
                    items.add(new OpeningHourValue.Item(days,new TimeValue(jamBuka,jamTutup)));
                    days = new ArrayList<>();
                }
            }
        }

        return new OpeningHourValue(items);
    }

    public static class Item {
        private List<Integer> days;
        private TimeValue hours;

        public Item() {
        }

        public Item(List<Integer> days, TimeValue hours) {
            this.days = days;
            this.hours = hours;
        }

        public List<Integer> getDays() {
            return days;
        }

        public void setDays(List<Integer> days) {
            this.days = days;
        }

        public TimeValue getHours() {
            return hours;
        }

        public void setHours(TimeValue hours) {
            this.hours = hours;
        }

        /**
         * Compares day sets regardless of order by sorting both day lists in place, then compares
         * hours through TimeValue.equals.
         */
        @Override
        public boolean equals(Object o) {
            Item item = (Item) o;
            Collections.sort(item.getDays());
            Collections.sort(days);
            return item.getDays().equals(days) && item.getHours().equals(hours);
        }

        /**
         * Hashes a sorted copy, so items that equals treats as equal hash alike without reordering
         * this list.
         */
        @Override
        public int hashCode() {
            if (days == null) return 0;
            List<Integer> sorted = new ArrayList<>(days);
            Collections.sort(sorted);
            return sorted.hashCode();
        }
    }
}
