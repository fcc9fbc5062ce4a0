/*
 * Shows two pickers. showCityPickView reads province.json, builds province, city-name and city-id
 * lists whose indexes line up, and shows a two-column picker; the choice is reported as ids plus a
 * "province city" label. showTimeSelector shows a date-range dialog in which each label opens a
 * DatePickerDialog. Its confirm button checks that both dates are set and that the start is not
 * after the end, then passes both strings on and closes. The two date pickers share one Calendar,
 * so each opens on the last date picked in either of them.
 */
package com.fenvetix.ytk.util

import android.app.DatePickerDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.util.AppContext
import app.util.DisplayUtil
import app.util.ToastUtil
import com.fenvetix.ytk.R
import com.fenvetix.ytk.resp.NewAllAddressBean
import com.fenvetix.ytk.resp.ProvinceBean
import com.fenvetix.ytk.util.listener.CityCallback
import com.fenvetix.ytk.util.listener.TimeDialogCallback
import com.velrorio.base.BaseActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.bigkoo.pickerview.OptionsPickerView
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class DialogSelectorUtil {

    companion object {
        /**
         * 显示开户城市选择器
         */
        fun showCityPickView(context: Context, cityCallback: CityCallback, ) {
            var mCity: NewAllAddressBean
            // cityList[i] and cityListId[i] hold the names and ids of the cities of province i, in
            // the same order.
            val provinceBeanList: ArrayList<ProvinceBean> = ArrayList()
            val cityList: ArrayList<ArrayList<String>> = ArrayList()
            val cityListId: ArrayList<ArrayList<Int>> = ArrayList()
            val province = LocalJsonResolutionUtils.getJson(context, "province.json")
            val city = LocalJsonResolutionUtils.JsonToObject(province, NewAllAddressBean::class.java)
            mCity = city
            mCity.data.forEach { p ->
                var sId = p.regionId!!.toInt()
                provinceBeanList.add(ProvinceBean(p.regionName, sId))
                val temp: ArrayList<String> = ArrayList()
                val tempId : ArrayList<Int> = ArrayList()
                p.province.forEach { c ->
                    sId = c.regionId!!.toInt()
                    temp.add(c.regionName)
                    tempId.add(sId)
                }
                // A list is added for every province, even an empty one, so the indexes stay in
                // step with provinceBeanList.
                cityList.add(temp)
                cityListId.add(tempId)
            }

            OptionsPickerView.Builder(context,
                OptionsPickerView.OnOptionsSelectListener { options1, options2, _, _ ->
                    try {
                        // options1 is the province index and options2 the city index. With
                        // options1 = 1 and options2 = 0, the label is the second province's name,
                        // a space, then its first city, with ids taken from the same positions; an
                        // out-of-range index throws and the callback is not called.
                        val currentProvinceBean = provinceBeanList[options1].pickerViewText

                        val city = "$currentProvinceBean ${cityList[options1][options2]}"

                        cityCallback.onCityCallback(provinceBeanList[options1].sId, cityListId[options1][options2], city)
                    } catch (e: Exception) {
                    }
                })
                .setTitleText("选择所在开户城市")
                .setSubmitColor(AppContext.getTopActivity()!!.resources.getColor(R.color.blue_3a75f3))
                .setCancelColor(AppContext.getTopActivity()!!.resources.getColor(R.color.blue_3a75f3))
                .setDividerColor(AppContext.getTopActivity()!!.resources.getColor(R.color.d9d8d8))
                .setTextColorCenter(AppContext.getTopActivity()!!.resources.getColor(R.color.gray_6))
                .setContentTextSize(16)
                .setOutSideCancelable(true)
                .build().apply {
                    // Only the two name levels go to the picker; the ids are looked up again by
                    // index when a choice is made.
                    this.setPicker(provinceBeanList, cityList)
                    this.show()
                }
        }

        /*
      时间选择器
     */
        fun showTimeSelector(
            context: Context,
            timeDialogCallback: TimeDialogCallback,
        ) {
            // A fixed yyyy-MM-dd pattern, so the text shown can be parsed back when the dates are
            // compared.
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            // One Calendar is shared by both date pickers and keeps the last picked date.
            val calendar = Calendar.getInstance(Locale.CHINA)//初始化Calendar日历对象
            val view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_time_layout, null)//加载自定义View
            // The context must be a BaseActivity or the cast throws; the dialog cannot be
            // cancelled from outside, so it closes only through the close button or a valid
            // confirm.
            val dialog = MaterialDialog(context) //创建对话框
                .customView(
                    null,
                    view,
                ).lifecycleOwner(context as BaseActivity)
                .cornerRadius(
                    DisplayUtil.Companion.getDialogBackground(2),
                    null,
                ).cancelable(false)
            dialog.show()
            view.setPadding(0, 0, 0, 0)
            val tv_close: TextView = view.findViewById(R.id.tv_close)
            val tv_enter: TextView = view.findViewById(R.id.tv_enter)
            val tv_start: TextView = view.findViewById(R.id.tv_start)
            val tv_end: TextView = view.findViewById(R.id.tv_end)
            tv_close.setOnClickListener {
                dialog.dismiss()
            }
            tv_enter.setOnClickListener {
                // A label that still shows its placeholder text has no date picked yet.
                if ("选择开始时间" == tv_start.text) {
                    ToastUtil.showMessage("请选择开始时间")
                    return@setOnClickListener
                }
                if ("选择结束时间" == tv_end.text) {
                    ToastUtil.showMessage("请选择结束时间")
                    return@setOnClickListener
                }
                // Only a start strictly after the end is rejected, so the same day for both is
                // allowed.
                if (sdf.parse(tv_start.text.toString()).time > sdf.parse(tv_end.text.toString()).time) {
                    ToastUtil.showMessage("结束时间不可小于开始时间")
                    return@setOnClickListener
                }
                val mutableListOf = ArrayList<String>()
                mutableListOf.add(tv_start.text.toString())
                mutableListOf.add(tv_end.text.toString())
                // The list always has two entries, start first, then end.
                timeDialogCallback.onDialogCallback(mutableListOf)
                dialog.dismiss()
            }
            tv_start.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {

                    // 监听DatePickerDialog里按钮点击事件
                    val d = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                        //更新日期
                        calendar.set(Calendar.YEAR, year)
                        // monthOfYear counts from zero, the same as Calendar.MONTH, so it is
                        // stored unchanged.
                        calendar.set(Calendar.MONTH, monthOfYear)
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                        tv_start.setText(sdf.format(calendar.time))
                    }

                    // 创建DatePickerDialog对话框实例，并且设置对话框监听器
                    val datePickerDialog: DatePickerDialog = DatePickerDialog(
                        context, R.style.MyDatePickerDialogTheme,
                        d,

                        // 设置初始日期
                        calendar[Calendar.YEAR],
                        calendar[Calendar.MONTH],
                        calendar[Calendar.DAY_OF_MONTH]
                    )
                    datePickerDialog.show()

                }
            })
            tv_end.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {

                    // 监听DatePickerDialog里按钮点击事件
                    val d = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                        //更新日期
                        calendar.set(Calendar.YEAR, year)
                        calendar.set(Calendar.MONTH, monthOfYear)
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                        // This also moves the shared Calendar, so a later start picker opens on
                        // the chosen end date.
                        tv_end.setText(sdf.format(calendar.time))
                    }

                    // 创建DatePickerDialog对话框实例，并且设置对话框监听器
                    val datePickerDialog: DatePickerDialog = DatePickerDialog(
                        context, R.style.MyDatePickerDialogTheme,
                        d,

                        // 设置初始日期
                        calendar[Calendar.YEAR],
                        calendar[Calendar.MONTH],
                        calendar[Calendar.DAY_OF_MONTH]
                    )
                    datePickerDialog.show()

                }
            })
        }


    }
}
