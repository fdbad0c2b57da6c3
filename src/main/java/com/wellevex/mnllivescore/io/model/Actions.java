package com.wellevex.mnllivescore.io.model;

/**
 * Response wrapper holding an array of Action records plus the inherited error element.
 */
public class Actions extends GenericResponse{
    public Action[] actions;
}
