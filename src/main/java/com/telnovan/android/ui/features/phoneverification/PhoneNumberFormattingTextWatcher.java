package com.telnovan.android.ui.features.phoneverification;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import java.util.Locale;

import phonenumber.ParsedPhoneNumber;
import phonenumber.PhoneNumberHelper;
import phonenumber.PhoneNumberInputFormatter;

/**
 * Reformats a phone number as it is typed. Once the user types or deletes a separator themselves,
 * formatting stops, and it resumes only after the field is emptied.
 */
public class PhoneNumberFormattingTextWatcher implements TextWatcher {
    private String code;
    private PhoneNumberInputFormatter mFormatter;
    private boolean mSelfChange = false;
    private boolean mStopFormatting;
    
    private PhoneNumberHelper phoneNumberUtil;

    public PhoneNumberFormattingTextWatcher(Context context) {
        this(context, Locale.getDefault().getCountry());
    }

    /**
     * Feeds one character to the formatter and records the result as its output. With
     * rememberPosition set, the formatter tracks where this character lands.
     */
    private String getFormattedNumber(char c, boolean rememberPosition) {
        if (rememberPosition) {
            PhoneNumberInputFormatter formatter = this.mFormatter;
            String formatted = formatter.inputDigit(c, true);
            formatter.formattedOutput = formatted;
            return formatted;
        }
        PhoneNumberInputFormatter formatter = this.mFormatter;
        String formatted = formatter.inputDigit(c, false);
        formatter.formattedOutput = formatted;
        return formatted;
    }

    /**
     * True if any character in start to start + count is one PhoneNumberUtils does not count as a
     * non-separator.
     */
    private boolean hasSeparator(CharSequence charSequence, int start, int count) {
        for (int index = start; index < start + count; index++) {
            if (!PhoneNumberUtils.isNonSeparator(charSequence.charAt(index))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the formatter and replays every non-separator character. Each character is held back
     * one step, so the one just before the cursor is fed with rememberPosition set. Example:
     * "12-3" with the cursor at 4 makes cursorIndex 3, so '3' is fed remembered.
     */
    private String reformat(CharSequence charSequence, int cursor) {
        int cursorIndex = cursor - 1;
        this.mFormatter.clear();
        int length = charSequence.length();
        char c = 0;
        boolean rememberPosition = false;
        String formatted = null;
        for (int index = 0; index < length; index++) {
            char charAt = charSequence.charAt(index);
            if (PhoneNumberUtils.isNonSeparator(charAt)) {
                if (c != 0) {
                    formatted = getFormattedNumber(c, rememberPosition);
                    rememberPosition = false;
                }
                c = charAt;
            }
            if (index == cursorIndex) {
                rememberPosition = true;
            }
        }
        // Feeds the last held character. The result is null when the text has no non-separator
        // characters, and then the caller leaves the text alone.
        return c != 0 ? getFormattedNumber(c, rememberPosition) : formatted;
    }

    private void stopFormatting() {
        this.mStopFormatting = true;
        this.mFormatter.clear();
    }

    @Override
    public synchronized void afterTextChanged(Editable editable) {
        // While stopped, every edit is ignored until the field becomes empty, which turns
        // formatting back on.
        if (this.mStopFormatting) {
            this.mStopFormatting = editable.length() != 0;
            return;
        }
        // Skips the callback caused by the replace below, which would otherwise format again.
        if (!this.mSelfChange) {
            String reformat = reformat(editable, Selection.getSelectionEnd(editable));
            if (reformat != null) {
                PhoneNumberInputFormatter formatter = this.mFormatter;
                if (formatter.canFormat) {
                    // Walks the formatted output up to the remembered position; the result is not used.
                    int inputIndex = 0;
                    for (int outputIndex = 0; inputIndex < formatter.rememberedPosition && outputIndex < formatter.formattedOutput.length(); outputIndex++) {
                        if (formatter.digitsInput.charAt(inputIndex) == formatter.formattedOutput.charAt(outputIndex)) {
                            inputIndex++;
                        }
                    }
                }
                // Set before replace so the nested text callbacks neither reformat nor stop
                // formatting.
                this.mSelfChange = true;
                editable.replace(0, editable.length(), reformat, 0, reformat.length());
                // The cursor moves to the end only when the field ended up holding exactly the
                // formatted text. An input filter may have changed it.
                if (reformat.equals(editable.toString())) {
                    Selection.setSelection(editable, editable.length());
                }
                this.mSelfChange = false;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Deleting or replacing a span that holds a separator means the user is editing the layout
        // by hand.
        if (!this.mSelfChange && !this.mStopFormatting && count > 0 && hasSeparator(charSequence, start, count)) {
            stopFormatting();
        }
    }

    /**
     * countryCode is the region used to read a number given without an international prefix.
     */
    public boolean isValidFullNumber(String number, String countryCode) {
        ParsedPhoneNumber parsed = this.phoneNumberUtil.parse(number, countryCode);
        return this.phoneNumberUtil.isValidNumber(parsed);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Typing or pasting a separator means the user is formatting by hand.
        if (!this.mSelfChange && !this.mStopFormatting && count > 0 && hasSeparator(charSequence, start, count)) {
            stopFormatting();
        }
    }

    /**
     * Builds a fresh formatter, so digits held by the old one are dropped.
     */
    public void updateFormatter(String countryCode) {
        PhoneNumberHelper helper = this.phoneNumberUtil;
        this.mFormatter = new PhoneNumberInputFormatter(helper, countryCode);
    }

    /**
     * A null countryCode throws IllegalArgumentException.
     */
    public PhoneNumberFormattingTextWatcher(Context context, String countryCode) {
        if (countryCode != null) {
            this.phoneNumberUtil = PhoneNumberHelper.getInstance(context);
            this.mFormatter = new PhoneNumberInputFormatter(this.phoneNumberUtil, countryCode);
            return;
        }
        throw new IllegalArgumentException();
    }
}
