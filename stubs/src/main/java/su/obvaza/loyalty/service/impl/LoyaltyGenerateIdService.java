// Stand-in for the loyalty core library (it can't be had): named sequences kept in MongoDB.
package su.obvaza.loyalty.service.impl;

import static org.springframework.data.mongodb.core.FindAndModifyOptions.options;
import static org.springframework.data.mongodb.core.query.Criteria.where;
import static org.springframework.data.mongodb.core.query.Query.query;

import org.bson.Document;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Update;
import org.springframework.stereotype.Service;

@Service
public class LoyaltyGenerateIdService {

    @Autowired
    private MongoTemplate mongoTemplate;

    /** The next value of the sequence with this name; the first is 1. */
    public Long generateId(String name) {
        Document sequence = mongoTemplate.findAndModify(query(where("_id").is(name)), new Update().inc("value", 1L),
                options().upsert(true).returnNew(true), Document.class, "sequences");
        return ((Number) sequence.get("value")).longValue();
    }
}
