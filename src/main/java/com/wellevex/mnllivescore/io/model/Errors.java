/*
 * Groups an array of Error entries with an overall code and message, both strings.
 */
package com.wellevex.mnllivescore.io.model;

@SuppressWarnings("unused")
public class Errors {
    public Error[] errors;
    public String code;
    public String message;
}
