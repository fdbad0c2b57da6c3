/*
 * Top-level error payload that nests an Errors object under the field named error.
 */
package com.wellevex.mnllivescore.io.model;

@SuppressWarnings("unused")
public class ErrorResponse {
    public Errors error;
}
