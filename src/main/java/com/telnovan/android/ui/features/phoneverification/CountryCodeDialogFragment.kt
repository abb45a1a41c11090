/*
 * Shows a bottom sheet-style dialog that lists the countries read from the bundled
 * `country_code.json` asset and filters them by name as the user types. `onViewCreated` finds the
 * views, attaches the adapter, loads the full list into `countryCode`, then adds the search
 * watcher and the tap handler. The watcher always filters `countryCode`, the full list, and pushes
 * the result into the adapter. A tap passes the chosen item to `FragmentCallBacks` and closes the
 * dialog. The host must call `setFragmentCallBacks` to receive the choice.
 */
package com.telnovan.android.ui.features.phoneverification

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telnovan.android.R

import java.io.IOException
import java.util.Locale

class CountryCodeDialogFragment  : DialogFragment() {

    private lateinit var rvCountryCode: RecyclerView
    private lateinit var searchCountry: EditText
    private lateinit var countryCode: CountryCode
    private var fragmentCallBacks: FragmentCallBacks? = null
    /**
     * Created on first use, so the adapter set up in `initRecyclerView` is the same one that later
     * gets data and the click handler.
     */
    private val adapter by lazy {
        CountryCodeAdapter()
    }

    interface FragmentCallBacks {
        fun onCallBack(data: CountryCodeItem)
    }

    fun setFragmentCallBacks(fragmentCallBacks: FragmentCallBacks?) {
        this.fragmentCallBacks = fragmentCallBacks
    }

    companion object {
        fun getInstance(): CountryCodeDialogFragment {
            return CountryCodeDialogFragment()
        }
    }

    private fun findViews(view: View) {
        rvCountryCode = view.findViewById(R.id.rvCountryCode)
        searchCountry = view.findViewById(R.id.edSearchCountry)
    }

    private fun initListener() {
        // Runs the callback before dismissing, so the host gets the item while the dialog is still
        // open.
        adapter.onItemClickListener = {
            fragmentCallBacks?.onCallBack(it)
            dialog?.dismiss()
        }
    }

    private fun initRecyclerView() {
        adapter.context = requireContext()
        rvCountryCode.adapter = adapter
    }

    private fun getCountryCode() {
        val jsonFileString = getJsonDataFromAsset(requireContext(), "country_code.json")
        val gson = Gson()
        // The `TypeToken` keeps the element type, so Gson builds `CountryCodeItem` objects rather
        // than untyped maps.
        val listCountryType = object : TypeToken<CountryCode>() {}.type
        countryCode = gson.fromJson(jsonFileString, listCountryType)
        adapter.data = countryCode
    }

    /**
     * Returns null when the asset can't be opened or read. The stream is closed by `use` either
     * way.
     */
    private fun getJsonDataFromAsset(context: Context, fileName: String): String? {
        val jsonString: String
        try {
            jsonString = context.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        return jsonString
    }

    private fun filterList() {
        searchCountry.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Matching is a case-insensitive substring test on the name. For example, "IN"
                // keeps every name containing "in". An empty box brings back the full list.
                if (s != null && s.isNotEmpty()) {
                    val filteredList = countryCode.filter {
                        it.name.lowercase(Locale.ROOT).contains(s.toString().lowercase(Locale.ROOT))
                    }
                    adapter.data = filteredList
                } else {
                    adapter.data = countryCode
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_country_code_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val window = dialog!!.window
        val size = Point()
        isCancelable = true
        val display = window!!.windowManager.defaultDisplay
        display.getSize(size)
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        // The final height is 80% of the screen height. On a display 2000 pixels tall that is 1600
        // pixels, pinned to the bottom at full width.
        val height = (size.y * 0.80).toInt()
        window.setLayout(width, height)
        window.setGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views must be found first, because the later steps use these lateinit fields.
        findViews(view)
        initRecyclerView()
        // Fills `countryCode` before the watcher is added, because the watcher filters that list.
        getCountryCode()
        filterList()
        initListener()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}
