/*
 * Base class for the list responses, keeping the error as a raw Gson JsonElement.
 */
package com.wellevex.mnllivescore.io.model;

import com.google.gson.JsonElement;

@SuppressWarnings("unused")
public class GenericResponse {
    /**
     * As a JsonElement it can hold an object, an array, a primitive or a JSON null, so readers
     * must check its shape before using it.
     */
    public JsonElement error;
}
