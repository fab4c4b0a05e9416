/*
 * Parses a domain-only address from a string and stores it as a DomainLabel. It strips one
 * trailing dot. When a normalizer is configured, it also lowercases the text and caches the
 * result, and the text is then validated. The type queries return this object for the domain and
 * bare views and null for the entity, full, local and resource views. toString reuses the label
 * text after its first call.
 */
package com.obsatro.online.sdk.common.internal;

import java.util.Locale;

public final class DomainName extends BaseAddress implements DomainAddress {
    
    public final DomainLabel label;

    public DomainName(final String label_value)
            throws JidParseException
    {
        super();
        // Null is rejected before any other step, and the null itself is passed along as the
        // offending input.
        if (label_value == null) {
            throw new JidParseException(label_value, "Input 'domain' must not be null");
        }

        String normalizedLabel = label_value;
        // Only one trailing dot is removed: "example.com." becomes "example.com", while "a.."
        // becomes "a.", which then goes on to validation.
        if ((label_value.length() > 0) && (label_value.charAt(label_value.length()-1) == '.')) {
            normalizedLabel = label_value.substring(0, label_value.length()-1);
        }

        if (StringNormalization.normalizer != null)
        {
            // This check runs after dot stripping, so "." also fails here; when no normalizer is
            // set, an empty string skips this check and goes straight to validate.
            if (normalizedLabel.length() == 0) {
                throw new JidParseException(normalizedLabel, "Argument can't be the empty string");
            }
            // Lowercased forms are cached per input
            SimpleCache cache = StringNormalization.cache;
            String cached = (String) cache.get(normalizedLabel);
            if (cached == null) {
                // Using Locale.US keeps the case mapping independent of the device locale, for
                // example for the letter I.
                cached = normalizedLabel.toLowerCase(Locale.US);
                cache.put(normalizedLabel, cached);
            }
            normalizedLabel = cached;
        }

        DomainValidator.validate(normalizedLabel);

        label = new DomainLabel(normalizedLabel);
    }

    @Override
    public String toString() {
        // cachedString is inherited; the first call fills it, and later calls return the same
        // value.
        if (cachedString != null) {
            return cachedString;
        }
        cachedString = label.value;
        return cachedString;
    }

    @Override
    public EntityBareAddress asEntityBareAddress() {
        return null;
    }

    @Override
    public EntityFullAddress asEntityFullAddress() {
        return null;
    }

    @Override
    public boolean isDomainOnly() {
        return true;
    }

    @Override
    public FullAddress asFullAddress() {
        return null;
    }

    @Override
    public ResourceName getResource() {
        return null;
    }

    @Override
    public DomainAddress asDomainAddress() {
        return this;
    }

    @Override
    public LocalName getLocal() {
        return null;
    }

    @Override
    public EntityAddress asEntityAddress() {
        return null;
    }

    @Override
    public BareAddress asBareAddress() {
        return this;
    }
}
