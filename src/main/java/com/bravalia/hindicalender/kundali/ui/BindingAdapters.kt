/*
 * Data binding adapters that turn nullable model values into view state: icons, date and time text
 * from a Profile, number and yes/no text, remote images and a progress level. Every adapter except
 * the progress one takes a nullable value and leaves the view as it was when given null, so a
 * recycled view keeps whatever an earlier binding set.
 */
package com.bravalia.hindicalender.kundali.ui

import android.text.TextUtils
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.chennai.tamilcalender.R
import com.bravalia.hindicalender.kundali.data.local.models.Profile

class BindingAdapters {

    companion object {

        @JvmStatic
        @BindingAdapter("android:src")
        fun setTickIcon(view: ImageView, value: Boolean?) {
            value?.let {
                if (it) {
                    view.setImageDrawable(view.context.resources.getDrawable(R.drawable.ic_tick_mark))
                } else {
                    // drawable resource shown for a false value
                    view.setImageDrawable(view.context.resources.getDrawable(R.drawable.ic_cross_mark))
                }
            }
        }

        @JvmStatic
        @BindingAdapter("android:dateFormat")
        fun setDateText(view: TextView, profile: Profile?) {
            // The fields are joined without padding, day first: day 5, month 3 and year 1990 give
            // "5/3/1990".
            profile?.let {
                view.text = "${profile.day}/${profile.month}/${profile.year}"
            }
        }

        @JvmStatic
        @BindingAdapter("android:doubleText")
        fun setDoubleText(view: TextView, value: Double?) {
            value?.let {
                view.text = value.toString()
            }
        }

        @JvmStatic
        @BindingAdapter("android:intText")
        fun setIntText(view: TextView, value: Int?) {
            value?.let {
                view.text = value.toString()
            }
        }

        @JvmStatic
        @BindingAdapter("android:yesNoText")
        fun setYesNoText(view: TextView, value: Boolean?) {
            value?.let {
                // The yes and no labels come from string resources, so they follow the app's
                // language.
                val yesNoText=  if (it)  view.context.resources.getString(R.string.lbl_yes)else view.context.resources.getString(R.string.lbl_no)
            view.text = yesNoText

            }
        }

        @JvmStatic
        @BindingAdapter("android:timeText")
        fun setTimeText(view: TextView, profile: Profile?) {
            profile?.let {
                // There is no zero padding: hour 9 and min 5 give "9:5".
                view.text = "${profile.hour}:${profile.min}"
            }
        }

        @JvmStatic
        @BindingAdapter("android:img_url")
        fun loadImage(view: ImageView, url: String?) {
            // TextUtils.isEmpty is true for both null and zero length, so Glide runs only for a
            // non-empty URL; otherwise the view keeps its current image.
            if (!TextUtils.isEmpty(url)){
                url?.let {
                    Glide.with(view.context).load(it).into(view)
                }
            }
        }

        @JvmStatic
        @BindingAdapter("android:progress")
        fun setProgressValue(view: ProgressBar, value: Double) {
            // toInt truncates toward zero, so 72.9 sets 72. Unlike the other adapters, this
            // parameter is non-null.
            view.progress= value.toInt()
        }
    }

}
