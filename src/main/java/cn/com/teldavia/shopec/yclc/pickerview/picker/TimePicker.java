/*
 * Builds a wheel picker for a date and time in a bottom dialog. mSelected is the one shared state:
 * every wheel's rows are derived from it and from the range mStart to mEnd. refill rebuilds the
 * wheels from a given index on, onWheelSelected turns a chosen row into a new mSelected, and
 * truncate and next step through calendar periods, with minutes in steps of mMinuteOffset. The
 * constructor must create and hook up every wheel before setSelectedDate fills them.
 */
package cn.com.teldavia.shopec.yclc.pickerview.picker;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import cn.com.teldavia.shopec.yclc.pickerview.widget.BasePickerView;
import cn.com.teldavia.shopec.yclc.pickerview.widget.PickerView;

/**
 * Picks a date and time with one wheel per TYPE_* flag in the type, in the order year, month,
 * day (or the mixed date, a single wheel of whole dates), hour, minute. Each wheel lists the values
 * inside the period chosen on the wheel before it and inside the range. Choosing a row keeps the
 * finer fields, clamps the time to the range, refills the wheels after it and reports
 * onScrollStop; confirm reports onTimeSelect.
 */
public class TimePicker extends BasePicker {
    /**
     * Bit flags combined with |, e.g. TYPE_MIXED_DATE | TYPE_HOUR | TYPE_MINUTE gives three
     * wheels.
     */
    public static final int TYPE_YEAR = 1;
    public static final int TYPE_MONTH = 2;
    public static final int TYPE_DAY = 4;
    public static final int TYPE_HOUR = 8;
    public static final int TYPE_MINUTE = 16;
    public static final int TYPE_MIXED_DATE = 32;

    /**
     * This order, not the bit values, sets the wheels from left to right, so the mixed date (32)
     * comes before the hour (8).
     */
    private static final int[] TYPES = {TYPE_YEAR, TYPE_MONTH, TYPE_DAY, TYPE_MIXED_DATE, TYPE_HOUR, TYPE_MINUTE};
    /** Calendar field of each level: 0 year, 1 month, 2 day, 3 hour, 4 minute. */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date time);

        void onScrollStop(TimePicker picker, Date time);

        void onLeftClick();

        void onRightClick();
    }

    public static class DefaultFormatter {
        /**
         * The default ignores picker and row; a subclass can use them. Any type other than the
         * listed ones falls to the minute pattern.
         */
        public CharSequence format(TimePicker picker, int itemType, int row, long time) {
            String pattern;
            switch (itemType) {
                case TYPE_YEAR:
                    pattern = "yyyy年";
                    break;
                case TYPE_MONTH:
                    pattern = "MM月";
                    break;
                case TYPE_DAY:
                    pattern = "dd日";
                    break;
                case TYPE_MIXED_DATE:
                    pattern = "MM月dd日";
                    break;
                case TYPE_HOUR:
                    pattern = "HH时";
                    break;
                default:
                    pattern = "mm分";
                    break;
            }
            return new SimpleDateFormat(pattern, Locale.CHINA).format(time);
        }
    }

    private final OnTimeSelectListener mListener;
    private final DefaultFormatter mFormatter;
    /**
     * Raised to at least 1, so truncate never divides by zero.
     */
    private final int mMinuteOffset;
    private final long mStart, mEnd;
    private final List<Integer> mTypes = new ArrayList<>();
    private final List<PickerView> mPickerViews = new ArrayList<>();
    private final List<List<Long>> mValues = new ArrayList<>();
    private long mSelected;

    private TimePicker(final Builder builder) {
        super(builder.context, builder.interceptor);
        mListener = builder.listener;
        mFormatter = builder.formatter != null ? builder.formatter : new DefaultFormatter();
        mMinuteOffset = Math.max(1, builder.minuteOffset);
        // With a 5-minute step, a start of 10:07 truncates to 10:05; when the start is excluded it
        // becomes 10:10.
        long start = truncate(builder.startDate, 4);
        mStart = builder.containsStartDate ? start : next(start, 4, 1);
        long end = truncate(builder.endDate, 4);
        // Only an end lying exactly on a step moves back: with 30-minute steps and the end
        // excluded, 18:00 becomes 17:30, while 18:10 becomes 18:00 either way.
        mEnd = builder.containsEndDate || end != builder.endDate ? end : next(end, 4, -1);
        // Only flags set in the builder's type create wheels; a type of 0 gives no wheels and
        // refill does nothing.
        for (int type : TYPES) {
            if ((builder.type & type) == 0) {
                continue;
            }
            final int index = mTypes.size();
            mTypes.add(type);
            mValues.add(new ArrayList<Long>());
            PickerView view = addPickerView();
            // Keeps any listener the wheel already has and calls it after this picker's handling,
            // once mSelected and the later wheels are updated.
            final BasePickerView.OnSelectedListener outer = view.getOnSelectedListener();
            view.setOnSelectedListener(new BasePickerView.OnSelectedListener() {
                @Override
                public void onSelected(BasePickerView pickerView, int position) {
                    onWheelSelected(index, position);
                    if (outer != null) {
                        outer.onSelected(pickerView, position);
                    }
                }
            });
            mPickerViews.add(view);
        }
        getTopBar().getLLStart().setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                mListener.onLeftClick();
            }
        });
        getTopBar().getLLEnd().setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                mListener.onRightClick();
            }
        });
        // An unset selected date (0) is clamped up to mStart whenever the range starts after it.
        setSelectedDate(builder.selectedDate);
    }

    /** Moves the wheels to the time (clamped to the range) without reporting onScrollStop. */
    public void setSelectedDate(long time) {
        // If the range is empty (mStart after mEnd), the outer max wins and mSelected becomes
        // mStart.
        mSelected = Math.max(mStart, Math.min(truncate(time, 4), mEnd));
        refill(0);
    }

    @Override
    protected void onConfirm() {
        mListener.onTimeSelect(this, new Date(mSelected));
    }

    /**
     * The chosen row is the start of its period; the finer fields come back from the old
     * selection. Example: day 31 at 10:30 with a 30-day month chosen gives day 30 at 10:30.
     */
    private void onWheelSelected(int index, int position) {
        int level = level(mTypes.get(index));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mValues.get(index).get(position));
        Calendar old = Calendar.getInstance();
        old.setTimeInMillis(mSelected);
        // Month is set before day, so the day is clamped against the month just set, not the old
        // one.
        for (int l = level + 1; l < FIELDS.length; l++) {
            int value = old.get(FIELDS[l]);
            if (FIELDS[l] == Calendar.DAY_OF_MONTH) {
                value = Math.min(value, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
            calendar.set(FIELDS[l], value);
        }
        mSelected = Math.max(mStart, Math.min(calendar.getTimeInMillis(), mEnd));
        // Only wheels after this one are rebuilt; this wheel keeps its rows and position.
        refill(index + 1);
        mListener.onScrollStop(this, new Date(mSelected));
    }

    /** Refills the wheels from the given index on, each with the selected time's row selected. */
    private void refill(int from) {
        for (int i = from; i < mTypes.size(); i++) {
            int type = mTypes.get(i);
            int level = level(type);
            long first, until;
            // The first wheel covers the whole range, from the period holding mStart through mEnd
            // inclusive.
            if (i == 0) {
                first = truncate(mStart, level);
                until = mEnd + 1;
            } else {
                // A later wheel lists only the periods inside its parent's current period, such as
                // the hours of the selected day.
                int parentLevel = level(mTypes.get(i - 1));
                first = truncate(mSelected, parentLevel);
                until = next(first, parentLevel, 1);
            }
            List<Long> values = mValues.get(i);
            values.clear();
            List<CharSequence> texts = new ArrayList<>();
            int selected = 0;
            // Stops past mEnd, and periods ending at or before mStart are skipped, so a period
            // partly inside the range stays. With mStart at 10:10, the hours up to 09:00 are
            // dropped and 10:00 is kept.
            for (long value = first; value < until && value <= mEnd; value = next(value, level, 1)) {
                long valueEnd = next(value, level, 1);
                if (valueEnd <= mStart) {
                    continue;
                }
                // The row whose period holds mSelected; if no row does, row 0 is selected.
                if (value <= mSelected && mSelected < valueEnd) {
                    selected = values.size();
                }
                texts.add(mFormatter.format(this, type, values.size(), value));
                values.add(value);
            }
            mPickerViews.get(i).setItems(texts, selected);
        }
    }

    /**
     * Day and mixed date share level 2 through the default branch.
     */
    private static int level(int type) {
        switch (type) {
            case TYPE_YEAR:
                return 0;
            case TYPE_MONTH:
                return 1;
            case TYPE_HOUR:
                return 3;
            case TYPE_MINUTE:
                return 4;
            default:
                return 2;
        }
    }

    /** The start of the period of the given level holding the time (minutes to the offset). */
    private long truncate(long time, int level) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        for (int l = level + 1; l < FIELDS.length; l++) {
            calendar.set(FIELDS[l], calendar.getActualMinimum(FIELDS[l]));
        }
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (level == 4) {
            calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) / mMinuteOffset * mMinuteOffset);
        }
        return calendar.getTimeInMillis();
    }

    private long next(long time, int level, int count) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Calendar.add carries into larger fields: 23:50 plus a 15-minute step gives 00:05 on the
        // next day.
        calendar.add(FIELDS[level], level == 4 ? count * mMinuteOffset : count);
        return calendar.getTimeInMillis();
    }

    /**
     * All times default to 0, both range ends to excluded and the minute step to 1; create reads
     * whatever the setters left.
     */
    public static class Builder {
        private final Context context;
        private final int type;
        private final OnTimeSelectListener listener;
        private BasePicker.Interceptor interceptor;
        private DefaultFormatter formatter;
        private long startDate, endDate, selectedDate;
        private boolean containsStartDate, containsEndDate;
        private int minuteOffset = 1;

        public Builder(Context context, int type, OnTimeSelectListener listener) {
            this.context = context;
            this.type = type;
            this.listener = listener;
        }

        public Builder setInterceptor(BasePicker.Interceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        /**
         * Times are milliseconds since the epoch, as Calendar reads them.
         */
        public Builder setRangDate(long startDate, long endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** Whether the minute holding the range's start can be chosen; if not, the range starts one step later. */
        public Builder setContainsStarDate(boolean contains) {
            this.containsStartDate = contains;
            return this;
        }

        /** Whether the range's end, when it falls on a step, can be chosen. */
        public Builder setContainsEndDate(boolean contains) {
            this.containsEndDate = contains;
            return this;
        }

        /** Minutes between the rows of the minute wheel. */
        public Builder setTimeMinuteOffset(int offset) {
            // Values below 1 are raised to 1 when the picker is built.
            this.minuteOffset = offset;
            return this;
        }

        public Builder setSelectedDate(long time) {
            this.selectedDate = time;
            return this;
        }

        public Builder setFormatter(DefaultFormatter formatter) {
            this.formatter = formatter;
            return this;
        }

        public TimePicker create() {
            // Builds the dialog and fills the wheels at once; show() from BasePicker displays it.
            return new TimePicker(this);
        }
    }
}
