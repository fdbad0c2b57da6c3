/*
 * An IOException type for handler failures, with two nested subtypes that only forward to its
 * constructors.
 */
package com.wellevex.mnllivescore.io;

import java.io.IOException;

public class HandlerException extends IOException {

  public HandlerException() {
    super();
  }

  public HandlerException(String message) {
    super(message);
  }

  public HandlerException(String message, Throwable cause) {
    // IOException(String) keeps no cause, so the cause is attached separately below.
    super(message);

    // Classes that wrap an exception can set the initial cause.
    initCause(cause);
  }

  @Override
  public String toString() {
    // With a cause, the text is the message, a colon and the cause's own toString, for example
    // "bad feed: java.io.EOFException".
    if (getCause() != null) {
      return getLocalizedMessage()+ ": " + getCause();
    } else {
      return getLocalizedMessage();
    }
  }

  public static class NoDevsiteProfileException extends HandlerException {
    public NoDevsiteProfileException() {
      super();
    }

    public NoDevsiteProfileException(String message) {
      super(message);
    }

    public NoDevsiteProfileException(String message, Throwable cause) {
      super(message, cause);
    }
  }

  public static class UnauthorizedException extends HandlerException {
    public UnauthorizedException() {
      super();
    }

    public UnauthorizedException(String message) {
      super(message);
    }

    public UnauthorizedException(String message, Throwable cause) {
      super(message, cause);
    }
  }
}
