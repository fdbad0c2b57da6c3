/*
 * One error entry made of domain, reason and message strings, with no behaviour.
 */
package com.wellevex.mnllivescore.io.model;

@SuppressWarnings("unused")
public class Error {
    public String domain;
    public String reason;
    public String message;
}
