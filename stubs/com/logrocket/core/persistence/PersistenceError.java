// Stand-in for LogRocket's storage failure (com.logrocket.core.persistence.PersistenceError); the stand-in stores nothing, so only the type is needed.
package com.logrocket.core.persistence;

public class PersistenceError extends RuntimeException {
}
