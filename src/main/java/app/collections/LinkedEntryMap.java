/*
 * Keeps key-value entries in a doubly linked list in insertion order, and put returns the existing
 * value instead of replacing it. Each iterator made by iterator() is held in a weak map, and
 * remove notifies every live one through onEntryRemoved before unlinking, so an iterator whose
 * next or end entry goes away steps past it. Ascending and descending iterators share
 * LinkedIterator's logic and differ only in which link they follow.
 */
package app.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class LinkedEntryMap<K, V> implements Iterable<Map.Entry<K, V>> {
   // This object remembers the head and the tail of the complete list
   public Entry<K, V> head;
   // Live iterators, notified whenever an entry is removed
   public final WeakHashMap<LinkedEntryMap.IterationListener<K, V>, Boolean> iterators = new WeakHashMap();
   /**
    * Last entry; put appends after it and remove moves it back when the last entry goes.
    */
   public Entry<K, V> tail;
   public int size = 0;

   // Searches through the list starting at the head and advances through object chain until key is found
   public Entry<K, V> find(K key) {
      Entry current = this.head;

      // Returns null for an empty list or an absent key; stored keys must be non-null because
      // equals is called on each.
      while(true) {
         if(current != null) {
            Entry entry = current;
            if(!((boolean)entry.key.equals(key))) {
               current = current.next;
               continue;
            }
         }

         return current;
      }
   }


   /**
    * Equal only with the same size and the same pairs in the same order: [a=1, b=2] and [b=2, a=1]
    * differ. Both iterators made here are registered in the iterators map.
    */
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof LinkedEntryMap)) {
         return false;
      } else {
         LinkedEntryMap otherEntries = (LinkedEntryMap)other;
         if(this.size != otherEntries.size) {

            return false;
         } else {
            Iterator first = this.iterator();
            Iterator second = otherEntries.iterator();

            boolean matched;
            while(true) {
               if(first.hasNext() && second.hasNext()) {
                  Map.Entry thisEntry = (Map.Entry)first.next();
                  Object otherEntry = second.next();
                  if(thisEntry == null && otherEntry != null || thisEntry != null && !thisEntry.equals(otherEntry)) {
                     matched = false;
                     break;
                  }
                  continue;
               }

               matched = true;
               break;
            }

            return matched && !first.hasNext() && !second.hasNext();
         }
      }
   }

   /**
    * An existing key keeps its old value: put(a, 1) then put(a, 2) returns 1 and the entry stays
    * a=1. Only a new key grows size and is linked after tail, becoming head as well when the list
    * was empty.
    */
   public V put(K key, V value) {
      Entry existing = this.find(key);
      if(existing != null) {
         return (V) existing.getValue();
      } else {
         Entry newEntry = new Entry<K, V>(key, value);
         ++this.size;
         Entry oldTail = this.tail;
         if(oldTail == null) {
            this.head = newEntry;
         } else {
            oldTail.next = newEntry;
            newEntry.previous = oldTail;
         }

         this.tail = newEntry;
         return null;
      }
   }

   /**
    * Returns null when the key is absent, leaving size and links unchanged.
    */
   public V remove(K key) {
      LinkedEntryMap.Entry entryToRemove = this.find(key);
      if(entryToRemove == null) {
         return null;
      } else {
         --this.size;
         // Listeners are told before unlinking, while the entry's previous and next links are
         // still set, so they can step to its neighbours.
         if(!this.iterators.isEmpty()) {
            Iterator listeners = this.iterators.keySet().iterator();

            while(listeners.hasNext()) {
               // Tell every live iterator that this entry is being removed
               LinkedEntryMap.IterationListener listener;
               // The for loop runs the callback once for each non-null listener the weak map still
               // holds.
               for(listener = (LinkedEntryMap.IterationListener)listeners.next(); listener != null; listener = null) {
                  listener.onEntryRemoved((LinkedEntryMap.Entry)entryToRemove);
               }
            }
         }
         // Extract the next and previous objects and join them together after removing the [entryToRemove] item
         // instead of A -> B -> C, this becomes A -> C
         LinkedEntryMap.Entry prev = entryToRemove.previous;
         LinkedEntryMap.Entry after = entryToRemove.next;

         if (prev != null) {
            prev.next = after;
         } else {
            this.head = after;
         }

         LinkedEntryMap.Entry post = entryToRemove.next;
         if (post != null) {
            post.previous = prev;
         } else {
            this.tail = prev;
         }

         entryToRemove.next = null;
         entryToRemove.previous = null;

         return (V)entryToRemove.getValue();
      }
   }

   /**
    * Sums entry hashes, so the result ignores order, unlike equals; an empty map gives 0, and
    * entries hashing to 6 and 9 give 15.
    */
   @Override
   public final int hashCode() {
      Iterator iterator = this.iterator();

      int h;
      for(h = 0; iterator.hasNext(); h += ((Map.Entry)iterator.next()).hashCode()) {
      }

      return h;
   }

   /**
    * Walks from the current head to the current tail; on an empty map hasNext is false at once.
    * Weak keys let iterators that are no longer referenced drop out.
    */
   public final Iterator<Map.Entry<K, V>> iterator() {
      // Registers the iterator so that removals can keep it consistent
      LinkedEntryMap.AscendingIterator iterator = new LinkedEntryMap.AscendingIterator(this.head, this.tail);
      this.iterators.put(iterator, false);
      return iterator;
   }

   /**
    * Produces for example [a=1, b=2], or [] when empty.
    */
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("[");
      Iterator iterator = this.iterator();

      while(iterator.hasNext()) {
         sb.append(((Map.Entry)iterator.next()).toString());
         if(iterator.hasNext()) {
            sb.append(", ");
         }
      }

      sb.append("]");
      return sb.toString();
   }

   public abstract static class IterationListener<K, V> {

      public abstract void onEntryRemoved(LinkedEntryMap.Entry<K, V> entry);
   }

  // Neighbouring map data (contains key and value)
   public static final class Entry<K, V> implements Map.Entry<K, V> {
      /**
       * Key and value are final and setValue throws, so an entry never changes after creation.
       */
      public final K key;
      public final V value;
      public Entry<K, V> previous;
      public Entry<K, V> next;

      public Entry(K key, V value) {
         this.key = key;
         this.value = value;
      }

      /**
       * Calls equals on both key and value, so both must be non-null here.
       */
      public boolean equals(Object other) {
         if(other == this) {
            return true;
         } else if(!(other instanceof Entry)) {
            return false;
         } else {
            Entry entry = (Entry)other;
            return this.key.equals(entry.key) && this.value.equals(entry.value);
         }
      }

      public K getKey() {
         return this.key;
      }

      public V getValue() {
         return this.value;
      }

      /**
       * Combines by XOR: key hash 3 and value hash 5 give 6.
       */
      public int hashCode() {
         return this.key.hashCode() ^ this.value.hashCode();
      }

      public final V setValue(V newValue) {
         throw new UnsupportedOperationException("An entry modification is not supported");
      }

      public String toString() {
         return this.key + "=" + this.value;
      }
   }

   /**
    * Walks from next up to and including end; subclasses pick the direction through nextOf and
    * previousOf.
    */
   public abstract static class LinkedIterator<K, V> extends LinkedEntryMap.IterationListener<K, V> implements Iterator {
      public LinkedEntryMap.Entry<K, V> end;
      public LinkedEntryMap.Entry<K, V> next;

      public abstract LinkedEntryMap.Entry<K, V> nextOf( LinkedEntryMap.Entry<K, V> entry);

      public abstract LinkedEntryMap.Entry<K, V> previousOf( LinkedEntryMap.Entry<K, V> entry);

      public LinkedIterator( LinkedEntryMap.Entry<K, V> next, LinkedEntryMap.Entry<K, V> end) {
         super();
         this.end = end;
         this.next = next;
      }

      /**
       * If the removed entry was both next and end, iteration ends; a removed end moves back one
       * step; a removed next moves forward one, or to null when it was the end. Over A, B, C with
       * next B and end C, removing B makes next C, while removing C instead makes end B.
       */
      public void onEntryRemoved(LinkedEntryMap.Entry<K, V> entry) {
         if(this.end == entry && entry == this.next) {
            this.next = null;
            this.end = null;
         }

         if(this.end == entry) {
            this.end = this.previousOf(this.end);
         }

         if(this.next == entry) {
            LinkedEntryMap.Entry current = this.next;
            Entry last = this.end;
            LinkedEntryMap.Entry following;
            if (last != null && current != last) {
               following = this.next;
               following = this.nextOf(following);
            } else {
               following = null;
            }

            this.next = following;
         }

      }

      public final boolean hasNext() {
         return this.next != null;
      }

      /**
       * When the returned entry is end, next becomes null, so end is the last entry handed out.
       */
      public final Object next() {
         // Returns the current entry and moves on, unless it was the last one
         LinkedEntryMap.Entry current = this.next;
         Entry last = this.end;
         this.next = current != last && last != null ? this.nextOf(current) : null;
         return current;
      }
   }

   public static final class AscendingIterator<K, V> extends LinkedEntryMap.LinkedIterator<K, V> {

      public LinkedEntryMap.Entry<K, V> nextOf( LinkedEntryMap.Entry<K, V> entry) {
         return entry.next;
      }

      public LinkedEntryMap.Entry<K, V> previousOf( LinkedEntryMap.Entry<K, V> entry) {
         return entry.previous;
      }

      public AscendingIterator( LinkedEntryMap.Entry<K, V> start,  LinkedEntryMap.Entry<K, V> end) {
         super(start, end);
      }

   }

   /**
    * Follows previous links, so its start must come after its end in list order, such as tail then
    * head.
    */
   public static final class DescendingIterator<K, V> extends LinkedEntryMap.LinkedIterator<K, V> {

      public LinkedEntryMap.Entry<K, V> nextOf( LinkedEntryMap.Entry<K, V> entry) {
         return entry.previous;
      }

      public LinkedEntryMap.Entry<K, V> previousOf( LinkedEntryMap.Entry<K, V> entry) {
         return entry.next;
      }

      public DescendingIterator( LinkedEntryMap.Entry<K, V> start,  LinkedEntryMap.Entry<K, V> end) {
         super(start, end);
      }
   }

   /**
    * Reads the enclosing map's head and next links as they are at each call, so entries appended
    * during the walk are still reached; beforeStart stays true until the first next call.
    */
   public final class ListenerIterator extends LinkedEntryMap.IterationListener<K, V> implements Iterator {
      public LinkedEntryMap.Entry<K, V> current;
      public boolean beforeStart = true;

      /**
       * Steps current back to its previous entry so the following next returns the one after the
       * removed entry; with no previous it returns to the before-start state and next yields the
       * new head.
       */
      public void onEntryRemoved(LinkedEntryMap.Entry entry) {
         if(entry == this.current) {
            this.current = this.current.previous;
            this.beforeStart = this.current == null;
         }

      }

      public final boolean hasNext() {
         boolean result;
         found: {
            if(this.beforeStart) {
               if(LinkedEntryMap.this.head != null) {
                  result = true;
                  break found;
               }
            } else {
               LinkedEntryMap.Entry entry = this.current;
               if(entry != null && entry.next != null) {
                  result = true;
                  break found;
               }
            }

            result = false;
         }

         return result;
      }

      @Override
      public Object next() {
         LinkedEntryMap.Entry result;
         if(this.beforeStart) {
            this.beforeStart = false;
            result = LinkedEntryMap.this.head;
         } else {
            LinkedEntryMap.Entry current = this.current;
            result = current != null ? current.next : null;
         }

         this.current = result;
         return result;
      }
   }
}
