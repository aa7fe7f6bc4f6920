package app.collections;

import java.util.HashMap;

/**
 * The HashMap index and the linked list must stay in step: every put adds to both, and every
 * remove drops from both.
 */
public final class IndexedEntryMap<K, V> extends LinkedEntryMap<K, V> {
   // Index from key to entry, so lookups do not walk the list
   public final HashMap<K, Entry<K, V>> map = new HashMap<>();

   // Looks the entry up in the index instead of walking the list
   @Override
   public final Entry<K, V> find(K key) {
      return this.map.get(key);
   }

   // Returns the existing value if the key is present, otherwise appends and indexes a new entry
   @Override
   public final V put(K key, V value) {
      Entry entry = this.find(key);
      if(entry != null) {
         return (V) entry.getValue();
      } else {
         HashMap<K, Entry<K, V>> index = this.map;
         Entry newEntry = new Entry(key, value);
         // This append mirrors LinkedEntryMap.put. Only the index update below differs.
         ++this.size;
         Entry oldTail = this.tail;
         if(oldTail == null) {
            this.head = newEntry;
         } else {
            oldTail.next = newEntry;
            newEntry.previous = oldTail;
         }
         this.tail = newEntry;
         index.put(key, newEntry);
         return null;
      }
   }

   @Override
   public final V remove(K key) {
      // super.remove finds the entry through this index, so the list unlink must run before the
      // index entry is dropped.
      V el = (V) super.remove(key);
      this.map.remove(key);
      return el;
   }
}
