// Stand-in for the Android-Week-View library's WeekViewEntity (not served by a registry): only the
// builders and values that the app uses.
package com.alamkanak.weekview;

import java.util.Calendar;

public class WeekViewEntity {
    final long id;
    final CharSequence title;
    final Calendar startTime;
    final Calendar endTime;
    final boolean allDay;
    final Style style;
    final Object data;

    WeekViewEntity(Event.Builder<?> b) {
        id = b.id;
        title = b.title;
        startTime = b.startTime;
        endTime = b.endTime;
        allDay = b.allDay;
        style = b.style;
        data = b.data;
    }

    public static class Style {
        final int textColor;
        final int backgroundColor;

        Style(int textColor, int backgroundColor) {
            this.textColor = textColor;
            this.backgroundColor = backgroundColor;
        }

        public static class Builder {
            private int textColor;
            private int backgroundColor;

            public Builder setTextColor(int color) {
                textColor = color;
                return this;
            }

            public Builder setBackgroundColor(int color) {
                backgroundColor = color;
                return this;
            }

            public Style build() {
                return new Style(textColor, backgroundColor);
            }
        }
    }

    public static class Event {
        public static class Builder<T> {
            final T data;
            long id;
            CharSequence title;
            Calendar startTime;
            Calendar endTime;
            boolean allDay;
            Style style;

            public Builder(T data) {
                this.data = data;
            }

            public Builder<T> setId(long id) {
                this.id = id;
                return this;
            }

            public Builder<T> setTitle(CharSequence title) {
                this.title = title;
                return this;
            }

            public Builder<T> setStartTime(Calendar startTime) {
                this.startTime = startTime;
                return this;
            }

            public Builder<T> setEndTime(Calendar endTime) {
                this.endTime = endTime;
                return this;
            }

            public Builder<T> setAllDay(boolean allDay) {
                this.allDay = allDay;
                return this;
            }

            public Builder<T> setStyle(Style style) {
                this.style = style;
                return this;
            }

            public WeekViewEntity build() {
                return new WeekViewEntity(this);
            }
        }
    }
}
