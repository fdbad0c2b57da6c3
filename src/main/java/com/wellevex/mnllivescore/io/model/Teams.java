/*
 * Response wrapper holding an array of Team records plus the inherited error element.
 */
package com.wellevex.mnllivescore.io.model;

public class Teams extends GenericResponse {
    public Team[] teams;
}
