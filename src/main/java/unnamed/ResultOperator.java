/*
 * Subclass of i that, when b is called with an lv, connects it to the upstream su according to the
 * type byte given at construction. Types 0 and 1 pass a wrapper built from source to the
 * upstream's a, choosing tu when the lv is also a vh. Any other type builds a kv with the worker
 * returned by source's a(), hands it first to the lv's d and then to the worker's b.
 */
package unnamed;

public final class ResultOperator extends i
{

    public ResultOperator(su upstream, Object obj, byte byte0)
    {
        super(upstream);
        type = byte0;
        source = obj;
    }

    @Override
    public final void b(lv subscriber)
    {
        byte byte0 = type;
        su upstream = this.b;
        Object obj = source;
        // Type 0 needs a dn0 as source, type 1 a qq0 and any other value an s11; a source of the
        // wrong type throws ClassCastException.
        switch (byte0)
        {
        case 0:
            {
                dn0 predicate = (dn0)obj;
                if (subscriber instanceof vh)
                {
                    // The 0 and 1 paths both use tu for vh receivers, told apart by the byte
                    // passed last.
                    upstream.a(new tu((vh)subscriber, predicate, (byte)0));
                } else
                {
                    upstream.a(new uu(subscriber, predicate));
                }
                return;
            }

        case 1:
            {
                qq0 mapper = (qq0)obj;
                if (subscriber instanceof vh)
                {
                    upstream.a(new tu((vh)subscriber, mapper, (byte)1));
                } else
                {
                    upstream.a(new bv(subscriber, mapper));
                }
                return;
            }

        default:
            {
                r11 worker = ((s11)obj).a();
                kv subscribeOn = new kv(subscriber, worker, upstream);
                subscriber.d(subscribeOn);
                worker.b(subscribeOn);
                return;
            }
        }
    }

    public final byte type;
    public final Object source;
}
