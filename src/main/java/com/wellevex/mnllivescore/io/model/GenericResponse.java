package com.wellevex.mnllivescore.io.model;

import com.google.a.v;

/**
 * This is the base for every list response, and its error field stays null until assigned.
 */
@SuppressWarnings("unused")
public class GenericResponse {
    public v error;
}
