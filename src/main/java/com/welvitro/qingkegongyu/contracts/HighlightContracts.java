/*
 * Each interface extends a BaseContract type, so implementers also owe its members: the presenter
 * extends Model, the view LoadingView and the model ContentView. The view supplies its highlight
 * text as a SpannableString.
 */
package com.welvitro.qingkegongyu.contracts;

import android.text.SpannableString;

public class HighlightContracts {

    public interface HighlightPresenter extends BaseContract.Model {

        void showHint(String hint);

        void clearInput();

    }

    public interface HighlightView extends BaseContract.LoadingView {

        SpannableString getHighlightText();

        void onHighlightClick();

    }

    public interface HighlightModel extends BaseContract.ContentView {

        String getDisplayText();

        void resetDisplay();


    }
}
