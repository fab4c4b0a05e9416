/*
 * Read-only ListIterator over the list held by a StringList, starting at the given index:
 * navigation is delegated, next and previous cast elements to String, and add, set and remove
 * throw UnsupportedOperationException.
 */
package com.obsatro.online.sdk.common.internal;

import java.util.ListIterator;

public final class StringListIterator implements ListIterator {


    public final ListIterator delegate;


    public final void add(Object o) {
        // The cast runs first, so a non-String argument raises ClassCastException instead of
        // UnsupportedOperationException.
        String value = (String) o;
        throw new UnsupportedOperationException();
    }

    public final void set(Object o) {
        String value = (String) o;
        throw new UnsupportedOperationException();
    }

    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    public final boolean hasPrevious() {
        return this.delegate.hasPrevious();
    }

    public final Object next() {
        return (String) this.delegate.next();
    }

    public final int nextIndex() {
        return this.delegate.nextIndex();
    }

    public final Object previous() {
        return (String) this.delegate.previous();
    }

    public final int previousIndex() {
        return this.delegate.previousIndex();
    }

    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public StringListIterator(StringList $receiver, int index) {

        super();
        // An out-of-range index fails here, as listIterator throws IndexOutOfBoundsException.
        this.delegate = $receiver.list.listIterator(index);
    }
}
