/*
 * Response wrapper holding an array of Stadium records plus the inherited error element.
 */
package com.wellevex.mnllivescore.io.model;

public class Stadiums extends GenericResponse {
    public Stadium[] stadiums;
}
