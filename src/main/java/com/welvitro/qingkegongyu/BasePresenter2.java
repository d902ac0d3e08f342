package com.welvitro.qingkegongyu;

/**
 * Base of presenters that a screen sets up (init) and attaches to and detaches from its view.
 */
public abstract class BasePresenter2 {

    /**
     * Nothing here enforces the order of init, onAttach and onDetach.
     */
    public abstract void init();

    public abstract void onAttach();

    public abstract void onDetach();
}
