/*
 * Response wrapper holding an array of Player records plus the inherited error element.
 */
package com.wellevex.mnllivescore.io.model;

public class Players extends GenericResponse {
    public Player[] players;
}
