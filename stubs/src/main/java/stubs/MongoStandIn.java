// Stand-in for MongoDB, which is not served here: an in-memory server on 127.0.0.1 at the port
// given as the argument.
package stubs;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

public class MongoStandIn {

    public static void main(String[] args) {
        new MongoServer(new MemoryBackend()).bind("127.0.0.1", Integer.parseInt(args[0]));
        System.out.println("MongoDB stand-in listening on 127.0.0.1:" + args[0]);
    }
}
