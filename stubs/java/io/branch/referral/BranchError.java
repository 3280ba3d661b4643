// Stand-in for the Branch SDK's error type (io.branch.referral.BranchError): the stand-in Branch reports none.
package io.branch.referral;

public class BranchError {
}
