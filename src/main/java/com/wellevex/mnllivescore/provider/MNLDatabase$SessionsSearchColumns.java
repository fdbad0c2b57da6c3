package com.wellevex.mnllivescore.provider;

/**
 * Column name constants; no table made in onCreate uses them.
 */
interface MNLDatabase$SessionsSearchColumns {
    String SESSION_ID = "session_id";
    String BODY = "body";
}
