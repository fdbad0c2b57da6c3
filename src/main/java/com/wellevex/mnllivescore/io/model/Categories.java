/*
 * Response wrapper holding an array of Category records plus the inherited error element.
 */
package com.wellevex.mnllivescore.io.model;

public class Categories extends GenericResponse {
    public Category[] categories;
}
