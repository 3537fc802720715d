/*
 * Binds one day of calendar data to a card. setData hides the card, then searches the bean's day
 * list for the entry whose date string equals the bean's target date, and hands only that first
 * match to bindCalendarData, which shows the card. bindCalendarData picks one of two layouts: a
 * plain day view when the entry has no festival or solar term, or a festival view with the
 * festival name, an optional keyword highlight and a day-count line. Both layouts fill the texts
 * from getZji and getZyi and set a tap that reports an event and opens the given package.
 */
package com.tallalix.swipedownsearch.newview.cardview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.bean.CalendarInfoBean;
import com.tallalix.swipedownsearch.databinding.BaseZmcalendarViewBinding;
import com.tallalix.swipedownsearch.staticweakpeference.EventConstantStaticV2;
import com.tallalix.swipedownsearch.utils.Utils;

import java.util.List;

public class ZmCalendarView {
    public BaseZmcalendarViewBinding binding;
    public Context context;
    /**
     * Search words saved by setData and used to highlight the festival name.
     */
    public String highlightText;

    public ZmCalendarView(BaseZmcalendarViewBinding binding) {
        this.binding = binding;
        context = binding.getRoot().getContext();
        initView();
    }

    public void initView() {
        binding.baseCardTop.leftText.setText(context.getResources().getString(R.string.zmcalendar_view_title));
        binding.baseCardTop.clickContainer.setVisibility(View.GONE);
    }

    public void setData(CalendarInfoBean.DataBean bean, String words) {
        highlightText = words;
        // The card is hidden up front, so a null bean, an empty list or no matching date leaves it
        // hidden.
        setVisibility(View.GONE);
        if (bean == null) return;
        List<CalendarInfoBean.DataBean.DataListBean> data = bean.getDataList();
        if (data != null && data.size() > 0) {
            for (CalendarInfoBean.DataBean.DataListBean listBean : data) {
                // Only the first entry with a matching date is bound, because the loop returns
                // right after binding it.
                if (bean.getTargetDate().equals(listBean.getGDateTime())) {
                    bindCalendarData(bean.getPkg(), bean.getDistance(), listBean);
                    return;
                }
            }
        }
    }

    public void setVisibility(int visibility) {
        binding.getRoot().setVisibility(visibility);
    }

    @SuppressLint("StringFormatMatches")
    public final void bindCalendarData(String pkg, int diff, CalendarInfoBean.DataBean.DataListBean listBean) {
        setVisibility(View.VISIBLE);
        // The date string is split on "-", so a value shaped "Y-M-D" gives three parts. The plain
        // layout shows the first two joined with "/", and the festival layout shows all three.
        String[] dateParts = listBean.getGDateTime().split("-");
        // The plain layout is used only when gJie, lJie and the solar term name are all empty.
        if (TextUtils.isEmpty(listBean.getgJie()) && TextUtils.isEmpty(listBean.getlJie()) && TextUtils.isEmpty(listBean.getSolarTermName())) {
            binding.layout1.setVisibility(View.VISIBLE);
            binding.layout2.setVisibility(View.GONE);

            binding.zmData.setText(listBean.getGDay()+"");
            if(!TextUtils.isEmpty(listBean.getGDateTime())){
                binding.zmcalendarTitle.setText(dateParts[0]+"/"+dateParts[1]);
            }
            binding.zmcalendarDesc.setText(context.getResources().getString(R.string.zm_nongli_text)+" "+listBean.getLMonth() + "" + listBean.getLDay());

        } else {
            binding.layout1.setVisibility(View.GONE);
            binding.layout2.setVisibility(View.VISIBLE);

            if(!TextUtils.isEmpty(listBean.getGDateTime())){
                binding.zmcalendarTitle2.setText(dateParts[0]+"/"+dateParts[1]+"/"+dateParts[2]);
            }
            binding.zmcalendarDesc2.setText(context.getResources().getString(R.string.zm_nongli_text) + listBean.getLMonth() + "" + listBean.getLDay());

            // Festival name precedence is gJie, then lJie, then the solar term name; the first
            // non-empty one wins.
            String festivalName = listBean.getgJie();
            if (TextUtils.isEmpty(festivalName)) {
                festivalName = listBean.getlJie();
            }
            if (TextUtils.isEmpty(festivalName)) {
                festivalName = listBean.getSolarTermName();
            }
            if(!TextUtils.isEmpty(highlightText)){
                binding.zmJieri.setText(Utils.getSpannableStr(festivalName, highlightText));
            } else {
                binding.zmJieri.setText(festivalName);
            }

            // The day-count line appears only for a positive diff; zero or a negative value hides
            // it.
            if(diff > 0){
                String text = String.format(context.getResources().getString(R.string.zm_distance_text), diff);
                SpannableString spannableString = new SpannableString(text);
                // The color and size spans run from index 2 up to but not including the last
                // character, so the formatted string must hold the number in that range. For
                // example, an 8-character text gets spans on indices 2 to 6.
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.zm_distance_day_color)), 2, text.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.zm_distance_day_text_size)), 2, text.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.distanceDay.setVisibility(View.VISIBLE);
                binding.distanceDay.setText(spannableString);
            } else {
                binding.distanceDay.setVisibility(View.GONE);
            }
        }
        binding.jiText.setText(listBean.getZji());
        binding.yiText.setText(listBean.getZyi());
        // A new listener is set on every bind, so the tap opens the package from the latest call.
        binding.zmcalendarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventConstantStaticV2.clickEventReport("calendar_click");
                Utils.startActivityForPkg(ZmCalendarView.this.context, pkg);
            }
        });
    }
}
