/*
 * Keeps a ValueSupplier of Connector along with an empty HashMap of entries. The Context argument
 * is accepted but not stored.
 */
package app.registry;

import android.content.Context;

import connector.Connector;

import java.util.HashMap;

import inject.ValueSupplier;

public final class ProviderRegistry {

    public final ValueSupplier<Connector> provider;

    public final HashMap entries = new HashMap();

    public ProviderRegistry(Context context, ValueSupplier<Connector> valueSupplier) {
        this.provider = valueSupplier;
    }
}
