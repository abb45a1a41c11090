/*
 * Reformats a phone number field as the user types, using libphonenumber's AsYouTypeFormatter for
 * a chosen region. On each edit, afterTextChanged feeds every non-separator character through the
 * formatter, replaces the whole text with the result and puts the cursor back after the character
 * that preceded it. mSelfChange marks that replacement so the callbacks it causes don't format
 * again. mStopFormatting turns formatting off once the user types or deletes a separator, and
 * turns it back on when the field is emptied. updateFormatter switches the region, and
 * isValidFullNumber checks a complete number.
 */
package com.telnovan.android.ui.features.phoneverification;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import java.util.Locale;

import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public class PhoneNumberFormattingTextWatcher implements TextWatcher {
    private String code;
    private AsYouTypeFormatter mFormatter;
    private boolean mSelfChange = false;
    private boolean mStopFormatting;
    
    private PhoneNumberUtil phoneNumberUtil;

    /**
     * Uses the country of the device's default locale as the formatter region.
     */
    public PhoneNumberFormattingTextWatcher(Context context) {
        this(context, Locale.getDefault().getCountry());
    }

    /**
     * With rememberPosition set, the formatter tracks where this digit lands in its output, which
     * getRememberedPosition reads later.
     */
    private String getFormattedNumber(char c, boolean rememberPosition) {
        if (rememberPosition) {
            return this.mFormatter.inputDigitAndRememberPosition(c);
        }
        return this.mFormatter.inputDigit(c);
    }

    /**
     * Returns true if any of the count characters from start is a separator under
     * PhoneNumberUtils, such as a space or dash; a count of zero gives false.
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
     * Sends non-separators one step late, so the position flag can attach to the last one at or
     * before cursor-1. Example: "12 3" with cursor 4 gives cursorIndex 3; '2' sends '1', '3' sends
     * '2' and sets the flag, and the final call sends '3' with it.
     */
    private String reformat(CharSequence charSequence, int cursor) {
        int cursorIndex = cursor - 1;
        // The formatter keeps earlier input, so it is cleared and the whole current text is fed
        // again.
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
        // Null only when the text has no non-separator characters, such as an empty field; the
        // caller then leaves the text alone.
        return c != 0 ? getFormattedNumber(c, rememberPosition) : formatted;
    }

    private void stopFormatting() {
        this.mStopFormatting = true;
        this.mFormatter.clear();
    }

    @Override
    public synchronized void afterTextChanged(Editable editable) {
        // While stopped, the watcher re-arms only when the field becomes empty, and that empty
        // edit is itself left unformatted.
        if (this.mStopFormatting) {
            this.mStopFormatting = editable.length() != 0;
            return;
        }
        // Skips the callbacks caused by this method's own replace call below.
        if (!this.mSelfChange) {
            String reformat = reformat(editable, Selection.getSelectionEnd(editable));
            if (reformat != null) {
                AsYouTypeFormatter formatter = this.mFormatter;
                // Finds where the character before the cursor landed in the formatted output.
                int rememberedPosition = formatter.getRememberedPosition();
                // Set before replace, because replace calls this watcher's methods again while it
                // runs.
                this.mSelfChange = true;
                editable.replace(0, editable.length(), reformat, 0, reformat.length());
                // The cursor moves to the remembered position only when the field ended up holding
                // exactly the formatted text. An input filter may have changed it.
                if (reformat.equals(editable.toString())) {
                    Selection.setSelection(editable, rememberedPosition);
                }
                this.mSelfChange = false;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Looks at the text about to be removed, so backspacing over a separator turns formatting
        // off instead of having it put straight back.
        if (!this.mSelfChange && !this.mStopFormatting && count > 0 && hasSeparator(charSequence, start, count)) {
            stopFormatting();
        }
    }

    /**
     * countryCode is the default region for numbers without a leading plus; text that can't be
     * parsed throws NumberParseException rather than returning false.
     */
    public boolean isValidFullNumber(String number, String countryCode) throws NumberParseException {
        Phonenumber.PhoneNumber parsed = this.phoneNumberUtil.parse(number, countryCode);
        return this.phoneNumberUtil.isValidNumber(parsed);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Looks at the inserted characters, so typing or pasting a separator also turns formatting
        // off.
        if (!this.mSelfChange && !this.mStopFormatting && count > 0 && hasSeparator(charSequence, start, count)) {
            stopFormatting();
        }
    }

    /**
     * Only later edits use the new region; text already in the field stays as it is until the next
     * change.
     */
    public void updateFormatter(String countryCode) {
        PhoneNumberUtil helper = this.phoneNumberUtil;
        this.mFormatter = helper.getAsYouTypeFormatter(countryCode);
    }

    /**
     * A null country code throws IllegalArgumentException; otherwise the shared PhoneNumberUtil
     * instance is kept for building formatters and for validation.
     */
    public PhoneNumberFormattingTextWatcher(Context context, String countryCode) {
        if (countryCode != null) {
            this.phoneNumberUtil = PhoneNumberUtil.getInstance();
            this.mFormatter = this.phoneNumberUtil.getAsYouTypeFormatter(countryCode);
            return;
        }
        throw new IllegalArgumentException();
    }
}
