/*
 * Supplies the account that background sync runs under, and the authenticator the account manager
 * binds to for that account type. GetAccount only builds the account value; nothing here adds it
 * to the system. The authenticator holds no state and needs no credentials. Each bind gets the
 * binder of the one authenticator made in onCreate.
 */
package com.wellevex.mnllivescore.sync.account;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.NetworkErrorException;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * The sync account: one local account that needs no sign-in, and the authenticator service for its
 * type, which res/xml/authenticator.xml and syncadapter.xml name too.
 */
public class GenericAccountService extends Service {
    /**
     * Changing either constant makes GetAccount name a different account from any already
     * registered, since Account equality compares both name and type.
     */
    public static final String ACCOUNT_TYPE = "com.wellevex.mnllivescore.account";
    public static final String ACCOUNT_NAME = "MNL Livescore";

    private Authenticator mAuthenticator;

    /**
     * Returns a new Account on each call, so callers compare results with equals, not identity.
     */
    public static Account GetAccount() {
        return new Account(ACCOUNT_NAME, ACCOUNT_TYPE);
    }

    @Override
    public void onCreate() {
        // Made once per service instance; onBind always hands out this one authenticator's binder.
        mAuthenticator = new Authenticator(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mAuthenticator.getIBinder();
    }

    /**
     * The account has no credentials, so every request is answered as unsupported.
     */
    public static class Authenticator extends AbstractAccountAuthenticator {

        public Authenticator(Context context) {
            super(context);
        }

        @Override
        public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
            // Throws for any request to edit properties, so there is no settings screen for this
            // account type.
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle addAccount(AccountAuthenticatorResponse response, String accountType,
                                 String authTokenType, String[] requiredFeatures, Bundle options)
                throws NetworkErrorException {
            // Returns no bundle rather than throwing, unlike the operations that throw below.
            return null;
        }

        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account,
                                         Bundle options) throws NetworkErrorException {
            // Also returns no bundle; no credentials exist to confirm.
            return null;
        }

        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account,
                                   String authTokenType, Bundle options) throws NetworkErrorException {
            throw new UnsupportedOperationException();
        }

        @Override
        public String getAuthTokenLabel(String authTokenType) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account,
                                        String authTokenType, Bundle options) throws NetworkErrorException {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account,
                                  String[] features) throws NetworkErrorException {
            throw new UnsupportedOperationException();
        }
    }
}
