/*
 * Collects WHERE conditions for one DAO and writes them out as SQL joined by AND. addConditions
 * checks each property condition against the DAO's properties before storing it. appendTo later
 * writes the conditions in insertion order, together with their bound values.
 */
package unnamed;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Holds the conditions of a DAO's SQL WHERE clause and combines them
 * (as in "WHERE bar LIKE 'x' AND foo LIKE 'y'").
 */
public class WhereClause<T> {
    public final List<WhereCondition> conditions;
    public final Dao<T, ?> dao;

    @SuppressWarnings("unused")
    public WhereClause(Dao<T, ?> dao, String tablePrefix) {
        this.dao = dao;
        this.conditions = new ArrayList<>();
    }

    /**
     * Adds one or more conditions to the query builder. They will be combined with logical 'AND'.
     */
    public void addConditions(WhereCondition condition, WhereCondition... conditions) {
        validateCondition(condition);
        this.conditions.add(condition);
        for (WhereCondition additional : conditions) {
            validateCondition(additional);
            this.conditions.add(additional);
        }
    }

    public void validateCondition(WhereCondition condition) {
        // Only property conditions are checked; other kinds of condition are stored unchecked.
        if(condition instanceof WhereCondition.PropertyCondition) {
            checkProperty(((WhereCondition.PropertyCondition) condition).property);
        }
    }

    public void checkProperty(Property property) {
        if (dao != null) {
            Property[] properties = dao.getProperties();
            boolean found = false;
            for (Property daoProperty : properties) {
                // Properties are compared by identity, so a Property with the same name from
                // another DAO still fails. With no DAO, nothing is checked.
                if (property == daoProperty) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                throw new DaoException("Property '" + property.name + "' is not part of " + dao);
            }
        }
    }

    public void appendTo(StringBuilder builder, String tableAlias, List<Object> values) {
        ListIterator<WhereCondition> iter = conditions.listIterator();
        while(iter.hasNext()) {
            // hasPrevious is false only before the first next, so the separator goes between
            // conditions; e.g. conditions A, B and C give "A AND B AND C".
            if (iter.hasPrevious()) {
                builder.append(" AND ");
            }
            WhereCondition condition = iter.next();
            condition.appendTo(builder, tableAlias);
            // Values are added in condition order, the same order in which the SQL text was
            // written.
            condition.appendValuesTo(values);
        }
    }

    public boolean isEmpty() {
        return conditions.isEmpty();
    }
}
