package com.welvitro.qingkegongyu.contracts;

import android.text.SpannableString;

/**
 * Highlight contracts; the view supplies the styled text as a SpannableString.
 */
public class HighlightContracts {

    public interface HighlightPresenter extends BaseContracts.Model {

        void showHint(String hint);

        void clearInput();

    }

    public interface HighlightView extends BaseContracts.LoadingView {

        SpannableString getHighlightText();

        void onHighlightClick();

    }

    public interface HighlightModel extends BaseContracts.ContentView {

        /**
         * The model provides plain display text and can reset it.
         */
        String getDisplayText();

        void resetDisplay();


    }
}
