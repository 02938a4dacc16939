/**
 * Binds every JAXB-mapped class in this package to the PromotionDesc v1 namespace, with qualified
 * elements.
 */
@XmlSchema(namespace = "http://www.oracle.com/retail/integration/base/bo/PromotionDesc/v1",
        elementFormDefault = XmlNsForm.QUALIFIED)
package com.oracle.retail.integration.base.bo.promotiondesc.v1;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
