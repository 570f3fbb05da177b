package com.fleeksoft.app.simly.common;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

/**
 * Passes the link Branch created on to the message listener.
 */
public final class LinkCreateListener implements Branch.BranchLinkCreateListener {
    public final OnMessageListener listener;

    public LinkCreateListener(OnMessageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLinkCreate(String url, BranchError error) {
        // The error is not checked, so the listener gets url as given even when link creation
        // failed.
        this.listener.onMessage(url);
    }
}
